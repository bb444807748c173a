package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void formValidatorsMatchTheOtherScreensRules() {
        assertTrue(AppUtils.isNumber("0123"));
        assertFalse(AppUtils.isNumber("12a"));
        assertTrue(AppUtils.isLetter("abC"));
        assertFalse(AppUtils.isLetter("ab1"));
        assertTrue(AppUtils.isMobile("13800138000"));
        assertFalse(AppUtils.isMobile("23800138000"));
        assertTrue(AppUtils.isBankCard("6222021234567890123"));
        assertTrue(AppUtils.isBankCard("6222021234567890"));
        assertFalse(AppUtils.isBankCard("0222021234567890"));
        assertFalse(AppUtils.isBankCard("62220212345"));
        assertFalse(AppUtils.isBankCard(""));
    }

    @Test
    public void fallbackCopiesThePickedDocumentIntoTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://com.example.documents/document/report.txt");
        shadowOf(context.getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));

        String path = AppUtils.getPathFallback(uri, context);

        assertEquals(new File(context.getCacheDir(), "report.txt").getAbsolutePath(), path);
        assertEquals("hello", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }
}
