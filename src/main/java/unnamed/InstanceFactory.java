package unnamed;

public final class InstanceFactory extends vi.a.e.b.l implements vi.a.e.a.a_2 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    /**
     * Each call builds a new IapManager; sharing comes only through lazyInstance.
     */
    public final IapManager create() {
        return new IapManager();
    }

    @Override
    public Object invoke() {
        return create();
    }
}
