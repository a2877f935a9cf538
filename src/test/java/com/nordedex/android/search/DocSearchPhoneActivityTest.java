package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DocSearchPhoneActivityTest {

    @Test
    public void launcherActivityShowsTheSearchTabWithItsSearchBox() throws Exception {
        ActivityController<DocSearchPhoneActivity> controller = Robolectric.buildActivity(DocSearchPhoneActivity.class).setup();
        DocSearchPhoneActivity activity = controller.get();
        for (int i = 0; i < 20 && activity.findViewById(R.id.edittext_search) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        EditText box = (EditText) activity.findViewById(R.id.edittext_search);
        assertNotNull(box);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(0, IApp.status);
    }
}
