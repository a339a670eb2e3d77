/*
 * Static helpers for local files and external storage: creating folders, reporting free space and
 * mount state, and writing or reading a whole file. No method keeps state. writeFile and readFile
 * catch every exception and print its stack trace, so a failed write is silent and a failed read
 * returns null.
 */
package com.bridetra.alone.ssp.obf;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class FileHelper {
	/**
	 * ensure the directory is exist
	 * 确保本地文件夹存在
	 * */
	public static File ensureDirectory(String directoryPath) {
		File file = new File(directoryPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * get available size in current sdcard
	 * 获取sdcard剩余空间大小
	 * */
	public static long getAvailableSize() {
		StatFs statfs = new StatFs(getSdcardPath());
		// Free bytes are free blocks times block size, as a long; for example, 1000 blocks of 4096
		// bytes gives 4,096,000.
		return statfs.getAvailableBlocksLong() * statfs.getBlockSizeLong();
	}

	/**
	 * get current sd card path
	 * 获取当前sdcard的根目录
	 * */
	public static String getSdcardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 判断sdcard是否存在
	 * @return True if external storage is mounted, false otherwise.
	 */
	public static boolean isSdcardMounted() {
		final String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * When append is true the bytes go after any existing content; otherwise the file is truncated
	 * first.
	 */
	public static void writeFile(String filePath, byte[] bytes, boolean append) {
		try (FileOutputStream fos = new FileOutputStream(new File(filePath), append)) {
			fos.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String readFile(String filePath) {
		String data = null;
		try {
			InputStream is = new FileInputStream(new File(filePath));
			data = readStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	private static String readStream(InputStream is) throws IOException {
		byte[] data;
		try {
			// The buffer is sized from available() and filled by one read call, so the whole
			// content comes from that single read.
			int length = is.available();
			data = new byte[length];
			is.read(data);
		} finally {
			// The stream is closed in the finally block, even when available() or read throws.
			is.close();
		}

		// The bytes are decoded as UTF-8.
		return EncodingUtils.getString(data, "UTF-8");
	}
	
	/**
	 * 创建文件夹
	 * 
	 * @param path
	 */
	public static void createDirectory(String path) {
		File std = new File(path);
		if (!std.exists()) {
			// Unlike ensureDirectory, mkdir creates only the last path segment, so parent folders
			// must already exist; its boolean result is ignored.
			std.mkdir();
		}
	}
}
