package unnamed;

public final class ActivityResultHostActivity$IsCheckCodeStep<T> implements d.d.d.i {
    public static final ActivityResultHostActivity$IsCheckCodeStep INSTANCE = new ActivityResultHostActivity$IsCheckCodeStep<>();

    /**
     * Passes only the Enter_CheckCode step; every other step is filtered out.
     */
    public final boolean test(LoginViewModel.LoginStep loginStep) {
        vi.a.e.b.k.d(loginStep, "it");
        return loginStep == LoginViewModel.LoginStep.Enter_CheckCode;
    }

    @Override
    public boolean test(Object value) {
        return test((LoginViewModel.LoginStep) value);
    }
}
