/*
 * Tests FileControl through a full cycle on a nested path that does not exist yet: create, write
 * text and stream, read, list, refuse wrong-kind deletes, then delete. It also tests ServiceUtil's
 * helpers that write attachment bytes to disk. Every path sits under a JUnit temporary folder, so
 * each test starts from an empty root.
 */
package com.belvalin.cuteinfo.client.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import javax.activation.DataHandler;

import org.apache.axiom.attachments.ByteArrayDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file utilities and the attachment helpers.
 */
public class UtilTest {
	/**
	 * TemporaryFolder creates a fresh directory before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void fileControlCreatesWritesReadsListsAndDeletes() throws Exception {
		// Neither a nor b exists yet, so createFile must also create the parent directories.
		File folder = new File(temp.getRoot(), "a/b");
		File file = new File(folder, "note.txt");
		FileControl control = new FileControl(file);
		assertTrue(control.createFile());
		assertTrue(file.isFile());
		control.writeFile("交换 message");
		// readFile is expected to end each line with "\n", whatever separator is on disk.
		assertEquals("交换 message\n", control.readFile());
		// On disk, the text must be GBK-encoded and end with the platform line separator. On
		// Windows that is "\r\n", while readFile still reports "\n".
		assertArrayEquals(("交换 message" + System.lineSeparator()).getBytes("GBK"), Files.readAllBytes(file.toPath()));
		// SequenceInputStream.available() reports only the current sub-stream, here 2 bytes. A
		// copy that stopped at available() would write {1, 2}, so the test requires all three
		// bytes.
		control.writeFile(new SequenceInputStream(new ByteArrayInputStream(new byte[] { 1, 2 }), new ByteArrayInputStream(new byte[] { 3 })));
		assertArrayEquals("a stream that has more than it says available", new byte[] { 1, 2, 3 }, Files.readAllBytes(file.toPath()));
		control.writeFile("交换 message");

		FileControl folderControl = new FileControl(folder);
		// The folder holds only note.txt, so the list must have exactly one entry.
		assertEquals(1, folderControl.getFileList().size());
		// deleteFile on a folder and deleteDirectory on a file must both throw FileUtilException.
		// They must also leave the path in place, which the deletes below then rely on.
		assertWrongKind(folderControl, true);
		assertWrongKind(control, false);
		assertTrue(control.deleteFile());
		assertFalse(file.exists());
		// Only b is removed here; the check covers b alone, and a stays behind in the temporary
		// root.
		assertTrue(folderControl.deleteDirectory());
		assertFalse(folder.exists());
	}

	/**
	 * Passes only if the call throws FileUtilException. Any other exception propagates and fails
	 * the test, and a normal return reaches fail().
	 */
	private static void assertWrongKind(FileControl control, boolean isFolder) {
		try {
			if (isFolder) {
				control.deleteFile();
			} else {
				control.deleteDirectory();
			}
			fail("FileUtilException expected");
		} catch (FileUtilException expected) {
		}
	}

	@Test
	public void serviceUtilStoresAndSavesAttachments() throws Exception {
		byte[] content = "attachment bytes".getBytes("UTF-8");
		DataHandler dataHandler = new DataHandler(new ByteArrayDataSource(content));
		// The three-argument form writes the handler's bytes to the given directory and name and
		// returns the new file.
		File stored = ServiceUtil.storeAttachment(dataHandler, temp.getRoot(), "stored.bin");
		assertArrayEquals(content, Files.readAllBytes(stored.toPath()));
		try {
			// With false as the last argument, storing over the file that now exists must be
			// refused. The test only checks that the message mentions "overwrite".
			ServiceUtil.storeAttachment(dataHandler, temp.getRoot(), "stored.bin", false);
			fail("overwrite refused expected");
		} catch (Exception expected) {
			assertTrue(expected.getMessage().contains("overwrite"));
		}

		File saved = new File(temp.getRoot(), "saved.bin");
		ServiceUtil.saveAttachment(content, saved);
		assertArrayEquals(content, Files.readAllBytes(saved.toPath()));

		File created = new File(temp.getRoot(), "x/y/created.bin");
		// createFile takes a path string and must create the missing x/y directories itself.
		ServiceUtil.createFile(content, created.getPath());
		assertArrayEquals(content, Files.readAllBytes(created.toPath()));

		// The attachment location is expected to exist as a directory outside the temporary
		// folder, so this test does not remove it.
		assertTrue(ServiceUtil.getAttachmentLocation().isDirectory());
	}
}
