/*
 * Checks, under Robolectric, that Glide loads one of the app's picture URLs through the app's own
 * loader. Bytes are registered under a path, and a bitmap is requested for an https URL that ends
 * in that path. The test waits for the load to finish, checks which model loader Glide tries first
 * for a GlideUrl, and reads the decoded width. A second request, for a path with no registered
 * bytes, must end as a failure.
 */
package ru.quarodex.andgalaxy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.Await;
import standin.StandIn;
import unnamed.ModelDataLoader;

/** Glide loads the app's image URLs (pics.example/server_pics, as ImageItem makes them) through GalaxyGlideModule. */
@RunWith(RobolectricTestRunner.class)
public class GalaxyGlideModuleTest {

    @Test
    public void anImageUrlLoadsThroughTheModule() throws Exception {
        // The request URL below ends in this same path. The bytes are given Base64-encoded, and
        // the test later expects a bitmap 1 pixel wide from them.
        StandIn.start().files.put("/server_pics/planet.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMwSDgAAAIUAVF6s6xeAAAAAElFTkSuQmCC"));
        Context app = RuntimeEnvironment.getApplication();
        String url = "https://pics.example/server_pics/planet.png";
        FutureTarget<Bitmap> image = Glide.with(app).asBitmap().load(url).submit();
        // Glide's get() refuses to block on the main thread while a load is unfinished, so the
        // test waits for isDone before calling it.
        Await.until(image::isDone);
        // get(0) is the first loader Glide tries for a GlideUrl, so this shows that a
        // ModelDataLoader comes ahead of any other loader registered for that model.
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(new GlideUrl(url)).get(0) instanceof ModelDataLoader);
        Bitmap bitmap = image.get();
        assertEquals(1, bitmap.getWidth());

        // A missing picture (404) ends its load as failed.
        FutureTarget<Bitmap> missing = Glide.with(app).asBitmap().load("https://pics.example/server_pics/missing.png").submit();
        Await.until(missing::isDone);
        // A load that ends in an error makes get() throw ExecutionException instead of returning a
        // bitmap.
        assertThrows(ExecutionException.class, missing::get);
    }
}
