/*
 * Tests three file helpers in a temporary folder: filling a template from a map of delimited tags,
 * copying a classpath resource to a file, and setting POSIX permissions from a string.
 */
package oracle.install.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void instantiateFileReplacesDelimitedTagsIgnoringCase() throws Exception {
        File source = folder.newFile("template.txt");
        // Worked result: both spellings of %ORACLE_HOME% become /u01/oh; the bare ORACLE_HOME
        // stays, although the map has that key without delimiters; %WIN% gets its value with the
        // backslash and "$1" kept literally; %AxB% stays, so the "." in %A.B% is not a regex
        // wildcard.
        Files.writeString(source.toPath(), "home=%ORACLE_HOME% again=%oracle_home% keep=ORACLE_HOME win=%WIN% %AxB%");
        File dest = new File(folder.getRoot(), "out.txt");
        HashMap<String, String> map = new HashMap<>();
        map.put("%ORACLE_HOME%", "/u01/oh");
        map.put("ORACLE_HOME", "undelimited");
        map.put("%WIN%", "C:\\app\\$1");
        map.put("%A.B%", "regex");
        FileUtils.instantiateFile(source.getPath(), dest.getPath(), map, "%");
        assertEquals("home=/u01/oh again=/u01/oh keep=ORACLE_HOME win=C:\\app\\$1 %AxB%", Files.readString(dest.toPath()));
    }

    @Test
    public void extractFromClasspathCopiesAResourceAndRefusesAMissingOne() throws Exception {
        File dest = new File(folder.getRoot(), "args.xml");
        assertTrue(FileUtils.extractFromClasspath("/contextArgs.xml", dest.getPath()));
        assertTrue(Files.readString(dest.toPath()).contains("dbOnly"));
        File missing = new File(folder.getRoot(), "missing.xml");
        // A missing resource gives false and creates no destination file.
        assertFalse(FileUtils.extractFromClasspath("/no/such/resource", missing.getPath()));
        assertFalse(missing.exists());
        // The destination's parent directory "missing.xml" does not exist, so copying an existing
        // resource also gives false.
        assertFalse(FileUtils.extractFromClasspath("/contextArgs.xml", new File(missing, "args.xml").getPath()));
    }

    @Test
    public void changeUnixFilePermissionsSetsTheBits() throws Exception {
        File file = folder.newFile("script.sh");
        // On success the file's path is returned; the test needs a file system with POSIX
        // permissions.
        assertEquals(file.toPath(), FileUtils.changeUnixFilePermissions(file.getPath(), "rwxr-x---"));
        assertEquals("rwxr-x---", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));
        // A file that does not exist gives null.
        assertNull(FileUtils.changeUnixFilePermissions(new File(folder.getRoot(), "none").getPath(), "rwx------"));
    }
}
