// Stands for the tracer SDK's multipart/form-data body: a boundary and its parts.
package unnamed;

import java.util.List;

import okhttp3.MultipartBody;

public final class MultipartContent {
    public final String boundary;
    public final List parts;

    public MultipartContent(String boundary, List parts) {
        this.boundary = boundary;
        this.parts = parts;
    }

    public MultipartBody toRequestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM);
        for (Object part : parts) {
            builder.addPart((MultipartBody.Part) part);
        }
        return builder.build();
    }
}
