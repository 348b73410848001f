package unnamed;

public final class ModelHolder {
    public final ParamsModel delegate;

    public ModelHolder(ParamsModel model) {
        this.delegate = model;
    }
}
