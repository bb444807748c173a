package com.jw.smartcloud;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A test of the app from its start: the stand-in server runs for the test class, and each test ends the program it
 * started (its screens closed, its chat session ended) so that nothing of it listens to the next test's events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Host host = new Host();

    @BeforeClass
    public static void startServer() throws Exception {
        Host.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        Host.stopBackend();
    }

    @After
    public void endProgram() {
        host.close();
    }
}
