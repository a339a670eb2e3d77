package com.bridetra.alone.ssp.obf;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class an {
	/**
	 * ensure the directory is exist
	 * 确保本地文件夹存在
	 * */
	public static File a(String directoryPath) {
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
	public static long a() {
		StatFs statfs = new StatFs(b());
		long avail = statfs.getAvailableBlocksLong() * statfs.getBlockSizeLong();
		return avail;
	}

	/**
	 * get current sd card path
	 * 获取当前sdcard的根目录
	 * */
	public static String b() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 判断sdcard是否存在
	 * @return True if external storage is mounted, false otherwise.
	 */
	public static boolean c() {
		final String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	public static void a(String filePath, byte[] b, boolean append) {
		File f = new File(filePath);
		try (FileOutputStream fos = new FileOutputStream(f, append)) {
			fos.write(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String b(String filePath) {
		String data = null;
		try {
			File f = new File(filePath);
			InputStream is = new FileInputStream(f);
			data = a(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	private static String a(InputStream is) throws IOException {
		byte[] data;
		try {
			int length = is.available();
			data = new byte[length];
			is.read(data);
		} finally {
			is.close();
		}

		String text = EncodingUtils.getString(data, "UTF-8");
		return text;
	}
	
	/**
	 * 创建文件夹
	 * 
	 * @param path
	 */
	public static void c(String path) {
		File std = new File(path);
		if (!std.exists()) {
			std.mkdir();
		}
	}
}
