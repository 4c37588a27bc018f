/*
 * Checks three helpers: the unit choice and two-decimal output of FileUtils.formatFileSize,
 * FileUtils.deleteDirectory on a nested folder and on one already gone, and MediaModel's mime type
 * setter. The TemporaryFolder rule gives each test its own folder and removes it afterwards.
 */
package com.template.muiq.ppt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.template.muiq.ppt.entity.MediaModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Size units switch at 1024, 1024² and 1024³; zero is "0B". */
    @Test
    public void formatFileSizeUnits() {
        assertEquals("0B", FileUtils.formatFileSize(0));
        // Below 1024, the size stays in bytes but still gets two decimals; only zero gives the
        // bare "0B".
        assertEquals("512.00B", FileUtils.formatFileSize(512));
        // 1536 / 1024 = 1.5, shown as "1.50KB".
        assertEquals("1.50KB", FileUtils.formatFileSize(1536));
        assertEquals("1.00MB", FileUtils.formatFileSize(1048576));
        // The long literal matters: 2 * 1073741824 is 2^31, one above Integer.MAX_VALUE, so int
        // multiplication would wrap to a negative size.
        assertEquals("2.00GB", FileUtils.formatFileSize(2L * 1073741824));
    }

    /** A nested folder goes as a whole; a missing one gives false. */
    @Test
    public void deleteDirectoryNested() throws Exception {
        File root = tmp.newFolder("ppt");
        new File(root, "sub").mkdir();
        new File(root, "sub/0000.jpg").createNewFile();
        new File(root, "0001.jpg").createNewFile();
        assertTrue(FileUtils.deleteDirectory(root.getPath()));
        assertFalse(root.exists());
        // A path that no longer exists must give false.
        assertFalse(FileUtils.deleteDirectory(root.getPath()));
    }

    /** Mime types keep the upper-cased subtype; empty stays empty. */
    @Test
    public void mediaMimeType() {
        MediaModel m = new MediaModel();
        m.setMimeType("image/png");
        // "image/png" is stored as its subtype in upper case, "PNG".
        assertEquals("PNG", m.getMimeType());
        m.setMimeType("");
        assertEquals("", m.getMimeType());
    }
}
