/*
 * Checks the Write program by starting it in a separate JVM inside a temporary folder and then
 * reading back the library.map it writes with Java deserialization. The first test compares the
 * deserialized action table, field by field, with the expected library and action data. The second
 * test blocks the output file so that writing fails. Both tests go through runWrite, which waits
 * for the child process and requires exit code 0 even when writing fails.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WriteTest
{
	/**
	 * Each test gets a new empty folder, which is deleted afterwards, so a library.map left by one
	 * test cannot affect another.
	 */
	@Rule
	public TemporaryFolder	scratch = new TemporaryFolder();

	/**
	 * Starts Write as its users do, with the scratch folder as the working directory; it must end normally.
	 * Returns what it printed.
	 */
	String runWrite() throws Exception
	{
		// The child runs the same java binary with this JVM's class path, so it finds Write and
		// the classes it serializes, and readObject here can load the same classes. Merging stderr
		// into stdout lets the caller search one string for messages printed on either stream.
		Process	process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "Write")
			.directory(scratch.getRoot()).redirectErrorStream(true).start();
		// The output is read to its end before waitFor, so the child cannot stall on a full pipe
		// while the test waits for it to exit.
		String	output = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor());
		return output;
	}

	@Test
	public void writesTheGeneralActionsTableToLibraryMap() throws Exception
	{
		runWrite();
		OiilActionTable		table;
		// Write is resolved against its working directory, so the file is looked up in the scratch
		// root.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(scratch.getRoot(), "library.map"))))
		{
			table = (OiilActionTable) in.readObject();
		}
		assertEquals("generalActions", table.libraryId.name);
		assertEquals("2.2.0.6.0", table.libraryId.version.version);
		assertEquals("0.0", table.libraryId.minVersion.version);
		// Vector equality depends on order, and this list order differs from the order of setenv's
		// own platform array, which is checked separately below.
		assertEquals(new Vector<Integer>(Arrays.asList(912, 615, 50, 453, 46)), table.libraryId.platforms);
		assertEquals("2.1.0.2.0", table.instVer);
		assertEquals(4, table.actions.size());

		OiilActionInfo		setenv = table.actions.get(0);
		assertEquals("setenv", setenv.name);
		assertArrayEquals(new int[] {912, 615, 453, 50, 46}, setenv.platforms);
		// The table is keyed by boxed Integer platform codes, so get(453) autoboxes the literal to
		// match.
		OiilActionInfo.PlatformAction	solaris = setenv.platformActions.get(453);
		assertEquals("sssetenvux", solaris.actionName);
		assertArrayEquals(new String[] {"bin/solaris/libactionGeneral201.so"}, solaris.libPaths);
		assertArrayEquals(new String[] {"ssOiGeneralClassux201"}, solaris.classNames);
		assertArrayEquals(new String[] {"bin/linux/libactionGeneral201.so"}, setenv.platformActions.get(46).libPaths);
		OiilActionInfo.PlatformAction	nt = setenv.platformActions.get(912);
		assertEquals("sssetenvnt", nt.actionName);
		assertArrayEquals(new String[] {"bin/win32/NtEnv201.dll"}, nt.libPaths);
		assertArrayEquals(new String[] {"ssOiGeneralClassw32201"}, nt.classNames);
		assertEquals(5, setenv.arguments.size());
		// Index 3 is the fourth argument added. Its default is a single space, not an empty
		// string.
		OiilActionInfo.Argument		append = setenv.arguments.get(3);
		assertEquals("append", append.name);
		assertEquals(Boolean.class, append.type);
		assertEquals(" ", append.defaultValue);
		assertTrue(append.flag);
		assertEquals(2, setenv.exceptions.size());
		assertEquals("ValueTooLongException", setenv.exceptions.get(1).exceptionName);

		OiilActionInfo		appendMsgs = table.actions.get(1);
		assertEquals("appendStringToEndMsgs", appendMsgs.name);
		assertEquals("appendStringToEndMsgs", appendMsgs.actionName);
		// This action has only the single shared native name and no per-platform entries.
		assertTrue(appendMsgs.platformActions.isEmpty());
		// The second argument was added without a default, so its value is null.
		assertNull(appendMsgs.arguments.get(1).defaultValue);
		assertTrue(appendMsgs.arguments.get(1).flag);

		assertEquals("changeDir", table.actions.get(2).name);
		OiilActionInfo		changePermissions = table.actions.get(3);
		assertEquals("changePermissions", changePermissions.name);
		assertEquals("sschangePermissionsux", changePermissions.platformActions.get(46).actionName);
		assertArrayEquals(new String[] {"bin/linux/libactionGeneral201.so"}, changePermissions.platformActions.get(46).libPaths);
	}

	@Test
	public void printsIoExceptionAndEndsNormallyWhenLibraryMapCannotBeWritten() throws Exception
	{
		// A directory at the output path makes opening library.map for writing fail, which drives
		// Write into its IOException branch.
		scratch.newFolder("library.map");
		assertTrue(runWrite().contains("IO EXCEPTION"));
	}
}
