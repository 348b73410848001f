/*
 * Wraps NoteJson.jsonToNote as a one-argument function object that turns a JSON string into a
 * note.
 */
package unnamed;

import java.util.Objects;

public final class JsonToNoteFunction extends FunctionReferenceImpl implements Function1 {
    public static final int $stable;

    static {
        $stable = 0;
        new JsonToNoteFunction(1, NoteJson.class, "jsonToNote", "jsonToNote(Ljava/lang/String;)Lru/quarodex/andgalaxy/base/Note;", 1);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        // A non-String argument fails with ClassCastException, and a null argument with
        // NullPointerException, before any parsing.
        Objects.requireNonNull(str);
        return NoteJson.jsonToNote(str);
    }

    public JsonToNoteFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
