package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A form body of already encoded names and values, sent as application/x-www-form-urlencoded. */
public final class FormRequestBody extends RequestBody {
    public final List names;
    public final List values;

    public FormRequestBody(List names, List values) {
        this.names = names;
        this.values = values;
    }

    /** The body's text, e.g. "users_ids=5%2C7". */
    public String encoded() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                text.append('&');
            }
            text.append(names.get(i)).append('=').append(values.get(i));
        }
        return text.toString();
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(encoded().getBytes(StandardCharsets.UTF_8));
    }
}
