/*
 * Checks FileHelper's file and storage helpers under Robolectric: making folders, writing,
 * appending and reading text, and reporting the external storage path and its mounted state.
 */
package com.bridetra.alone.ssp.obf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesAppendsAndReadsFilesInFoldersItMakes() {
		// Neither level exists yet, so ensureDirectory must also make the parent folder.
		File dir = FileHelper.ensureDirectory(tmp.getRoot() + "/cache/ads");
		assertTrue(dir.isDirectory());
		String file = dir + "/ad.txt";
		FileHelper.writeFile(file, "广告 ".getBytes(StandardCharsets.UTF_8), false);
		// The second write appends, so the file holds both parts, and readFile must give back the
		// Chinese text exactly as it was written.
		FileHelper.writeFile(file, "ad".getBytes(StandardCharsets.UTF_8), true);
		assertEquals("广告 ad", FileHelper.readFile(file));
		FileHelper.createDirectory(tmp.getRoot() + "/img");
		assertTrue(new File(tmp.getRoot(), "img").isDirectory());
	}

	@Test
	public void storagePathAndMountedState() {
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), FileHelper.getSdcardPath());
		// The shadow sets the state that the helper reads, so mounted must give true and removed
		// must give false.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(FileHelper.isSdcardMounted());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(FileHelper.isSdcardMounted());
	}
}
