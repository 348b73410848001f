package unnamed;

public final class TagKeyB {
    public final int kind;

    public TagKeyB(int kind) {
        this.kind = kind;
    }
}
