// Stands for the tracer SDK's multipart/form-data builder (parts as okhttp3 parts).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MultipartBuilder {
    public final List<MultipartBody.Part> parts;

    public MultipartBuilder(int capacity) {
        this.parts = new ArrayList<>(capacity);
    }

    public void addField(String name, String value) {
        parts.add(MultipartBody.Part.createFormData(name, value));
    }

    public void addPart(String name, String fileName, ByteBody body) {
        parts.add(MultipartBody.Part.createFormData(name, fileName, RequestBody.create(body.bytes, MediaType.parse(body.contentType))));
    }
}
