/*
 * Wraps one java.io.File, held in myFile, and performs create, delete, list, read and write
 * operations on it, throwing FileUtilException for invalid targets and I/O failures. myFile must
 * be set through the constructor or setMyFile before any operation. The write methods require the
 * file to already exist, so createFile, which builds the parent folders through createDirectory,
 * has to run first; updateFile chains delete, create and write in that order. Text is written in
 * GBK, while readFile decodes GBK and the other two readers use the platform default charset.
 */
package com.belvalin.cuteinfo.client.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class FileControl {
	/**
	 * 路径
	 */
	private String path = "";
	private String rootPath = "";
	/**
	 * 文件名
	 */
	private String fileName = "";
	/**
	 * 文件
	 */
	private File myFile = null;

	/**
	 * 取得文件
	 * 
	 * @return File
	 */
	public File getMyFile() {
		return myFile;
	}

	/**
	 * 设置文件
	 * 
	 * @param myFile
	 *            File
	 */
	public void setMyFile(File myFile) {
		this.myFile = myFile;
	}

	/**
	 * 构造方法
	 */
	public FileControl() {
	}

	/**
	 * 构造方法
	 * 
	 * @param file
	 *            File
	 */
	public FileControl(File file) {
		myFile = file;
	}

	/**
	 * 创建文件及其所在目录
	 * 
	 * @throws FileUtilException
	 * @return boolean
	 */
	public boolean createFile() throws FileUtilException {
		if (this.myFile == null)
			throw new FileUtilException("请指定要创建的文件");
		if (this.myFile.isDirectory()) {
			this.createDirectory();
		} else {
			try {
				this.createDirectory();
				// The result of createNewFile is ignored, so an already existing file is left as
				// is and still reports success.
				this.myFile.createNewFile();
				return true;
			} catch (IOException ex) {
				throw new FileUtilException("文件创建失败", ex);
			}
		}
		return true;
	}

	/**
	 * 删除文件
	 * 
	 * @throws FileUtilException
	 * @return boolean
	 */
	public boolean deleteFile() throws FileUtilException {
		if (this.myFile == null)
			throw new FileUtilException("你未指定你要删除的文件");
		if (this.myFile.isDirectory()) {
			throw new FileUtilException("你指定的是一个文件夹,不能删除");
		} else {
			if (this.myFile.isFile()) {
				return this.myFile.delete();
			} else {
				throw new FileUtilException("你指定的文件不存在");
			}
		}
	}

	/**
	 * 取得文件列表，如果文件是文件类型将返回空
	 * 
	 * @return List
	 */
	public List getFileList() {
		List l = new ArrayList();
		if (this.myFile.isDirectory()) {
			File[] f = this.myFile.listFiles();
			for (int k = 0; k < f.length; k++) {
				if (f[k].isFile()) {
					l.add(f[k]);
				}
			}
			return l;
		} else {
			return l;
		}
	}

	/**
	 * 创建文件目录
	 * 
	 * @return boolean
	 */
	public boolean createDirectory() {
		File tempFile = null;

		String tempFilePath = "";
		// For an existing regular file the chain is built from the file's own path, otherwise from
		// its parent, so a path that does not exist yet gets only its parent folders created.
		if (this.myFile.isFile()) {
			tempFile = this.myFile;
		} else {
			tempFile = this.myFile.getParentFile();
		}
		String path = StringUtil.getString(tempFile.getAbsolutePath(), "");
		// Backslashes are normalised so Windows and Unix paths split on the same separator.
		path = StringUtil.replace(path, "\\", "/");
		String[] folders = StringUtil.split(path, "/");
		for (int kk = 0; kk < folders.length; kk++) {
			tempFilePath = tempFilePath + folders[kk] + "/";
			// 非 Windows 盘符路径时补上根目录
			if (!tempFilePath.startsWith("/") && tempFilePath.indexOf(":") != 1) {
				tempFilePath = "/" + tempFilePath;
			}
			tempFile = new File(tempFilePath);
			tempFile.mkdir();
		}
		return true;
	}

	/**
	 * 删除文件夹
	 * 
	 * @throws FileUtilException
	 * @return boolean
	 */
	public boolean deleteDirectory() throws FileUtilException {
		if (this.myFile == null)
			throw new FileUtilException("你未指定你要删除的文件夹");
		if (this.myFile.isFile()) {
			throw new FileUtilException("你指定的是一个文件");
		} else {
			if (this.myFile.isDirectory()) {
				return FileUtil.deleteDirectory(this.myFile);
			} else {
				throw new FileUtilException("你指定的文件夹不存在");
			}
		}
	}

	/**
	 * 更新文件
	 * 
	 * @param fileText
	 *            String
	 * @throws FileUtilException
	 * @return boolean
	 */
	public boolean updateFile(String fileText) throws FileUtilException {
		// The result of delete is ignored, so updating a file that does not exist yet still works;
		// createFile must run before writeFile because writeFile requires an existing file.
		this.myFile.delete();
		this.createFile();
		if (this.writeFile(fileText))
			return true;
		else
			return false;
	}

	public boolean writeFile(String text) throws FileUtilException {
		if (this.myFile == null)
			throw new FileUtilException("请指定要与入的文件");
		if (!this.myFile.isFile())
			throw new FileUtilException("对不起，你指定的不是文件");
		try {
			// FileOutputStream without the append flag truncates the file, and println adds a line
			// separator after the text.
			BufferedWriter fout = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(this.myFile),
							"GBK"));
			PrintWriter out = new PrintWriter(fout);
			out.println(text);
			out.close();
		} catch (IOException ex) {
			throw new FileUtilException("写入文件失败", ex);
		}
		return true;
	}

	public boolean writeFile(InputStream inputStream) throws FileUtilException {
		if (this.myFile == null)
			throw new FileUtilException("请指定要与入的文件");
		if (!this.myFile.isFile())
			throw new FileUtilException("对不起，你指定的不是文件");
		try {
			FileOutputStream out = new FileOutputStream(this.myFile);

			// The whole stream is read into memory before writing, and the caller's stream is
			// closed here.
			byte[] data = DataHandlerUtil.getBytes(inputStream);
			out.write(data);
			inputStream.close();
			out.close();
		} catch (IOException ex) {
			throw new FileUtilException("写入文件失败", ex);
		}
		return true;
	}

	/**
	 * 读取文件
	 * 
	 * @throws FileUtilException
	 * @return String
	 */
	public String readFile() throws FileUtilException {
		String line = "";
		String text = "";
		if (this.myFile == null)
			throw new FileUtilException("请指定要读取的文件");
		if (!this.myFile.isFile())
			throw new FileUtilException("对不起，你读取的不是文件");
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new FileInputStream(this.myFile), "GBK"));
			while ((line = in.readLine()) != null) {
				text = text + line + "\n";
			}

			in.close();
		} catch (IOException ex) {
			throw new FileUtilException("读取文件失败", ex);
		}
		return text;
	}

	/**
	 * Uses FileReader, and therefore the platform default charset rather than GBK, and rejoins
	 * each line with "\n".
	 */
	public StringBuffer readFileBuffer() throws FileUtilException {
		StringBuffer text = new StringBuffer();
		String line = "";
		if (this.myFile == null)
			throw new FileUtilException("请指定要读取的文件");
		if (!this.myFile.isFile())
			throw new FileUtilException("对不起，你读取的不是文件");
		try {
			BufferedReader in = new BufferedReader(new FileReader(this.myFile));
			while ((line = in.readLine()) != null) {
				text.append(line + "\n");
			}

			in.close();
		} catch (IOException ex) {
			throw new FileUtilException("写入文件失败", ex);
		}
		return text;
	}

	/**
	 * Lines are joined with no separator, so line breaks are dropped, and the text is encoded back
	 * with the platform default charset; a two-line file "ab" and "cd" yields the bytes of "abcd".
	 */
	public byte[] readFileByte() throws FileUtilException {
		String line = "";
		String text = "";
		if (this.myFile == null)
			throw new FileUtilException("请指定要读取的文件");
		if (!this.myFile.isFile())
			throw new FileUtilException("对不起，你读取的不是文件");
		try {
			BufferedReader in = new BufferedReader(new FileReader(this.myFile));
			while ((line = in.readLine()) != null) {
				text = text + line;
			}

			in.close();
		} catch (IOException ex) {
			throw new FileUtilException("写入文件失败", ex);
		}
		return text.getBytes();
	}

}
