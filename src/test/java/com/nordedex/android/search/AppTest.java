/*
 * Gives each test a fresh temporary folder and an AppDriver started in it before the test and
 * stopped after it, so the server and the app's static fields start anew every time.
 */
package com.nordedex.android.search;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** A test that drives the app through app, against the replacement server started for it in folder. */
abstract class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AppDriver app;

    @Before
    public void startServer() throws Exception {
        app = new AppDriver(folder.getRoot());
    }

    @After
    public void stopServer() {
        app.stop();
    }
}
