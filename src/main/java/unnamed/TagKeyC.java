package unnamed;

public final class TagKeyC {
    public final int kind;

    public TagKeyC(int kind) {
        this.kind = kind;
    }
}
