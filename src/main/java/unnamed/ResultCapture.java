package unnamed;

public final class ResultCapture implements pn<bw> {

    public bw result;

    @Override
    public void accept(bw disposable) throws Exception {
        result = disposable;
    }

}
