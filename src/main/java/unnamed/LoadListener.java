/*
 * Callback contract with one failure report and one progress report per resource key.
 */
package unnamed;

public interface LoadListener {
    void onFailure(ResourceKey request, Exception e, DataProvider dataSource, int attributionTag);

    void onProgress(ResourceKey resource, Object object, DataProvider dataSource, int position, ResourceKey length);
}
