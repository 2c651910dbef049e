package oracle.install.commons.util;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.install.commons.base.util.PlatformInfo;

/**
 * The FileUtils class provides methods to read and update a file.
 * 
 *
 */
public class FileUtils {

    private static Logger logger = Logger.getLogger(FileUtils.class.getName());

    /**
     * This method reads in the content of a template file, replaces any tags
     * found with custom values, and writes the output to a file.
     * 
     * @param sourceFile Absolute path name of the template file, e.g. /home/user/xxx.txt
     * @param destFile Destination File to write to, e.g. /home/user/xxx.txt
     * @param searchReplaceMap A mapping of Strings to be replace to Strings to replace with
     * @param delimiter String
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     */
    public static void instantiateFile(String sourceFile, String destFile,
            HashMap<String, String> searchReplaceMap, String delimiter)
            throws FileNotFoundException, IOException {

        // Bytes are decoded with the platform default charset, and the written file uses
        // FileWriter's default too.
        String sourceContent = new String(Files.readAllBytes(Paths.get(sourceFile)));

        // filter-->reduce
        final String destContent = searchReplaceMap.keySet().stream()
                .filter(key -> searchReplaceMap.get(key) instanceof String)
                .filter(key -> key.startsWith(delimiter))
                .filter(key -> key.endsWith(delimiter))
                .reduce(sourceContent, (newSourceContent, key) -> newSourceContent.replaceAll("(?i)" + Pattern.quote(key), Matcher.quoteReplacement(searchReplaceMap.get(key))));

        // A write, flush or close failure is thrown to the caller.
        try (BufferedWriter destWriter = new BufferedWriter(new FileWriter(destFile))) {
            destWriter.write(destContent);
        }

    }
    
    /**
     * Extract the content of the classpath resource into the destination
     * passed into the method.
     * @param source - classpath resource path
     * @param destination - absolute path.
     * @return true if successful.
     */
    public static boolean extractFromClasspath(final String source, final String destination) {

        //Set the return value to true initally
        boolean succeed = true;
        InputStream in = FileUtils.class.getResourceAsStream(source);

        // A missing resource returns false without creating the destination file.
        if(in == null) {
            logger.log(Level.SEVERE, "Source "+source+" not found.");
            return false;
        }
        
        //Declare an output stream variable
        OutputStream out = null;
        
        try {
            out = new BufferedOutputStream(
                    new FileOutputStream(destination));
            
        } catch (FileNotFoundException e) {
            succeed = false;
            logger.log(Level.SEVERE,"Could not open "+destination, e);
        }
        
        // If the destination cannot be opened, nothing is copied, the input is still closed and
        // the method returns false.
        if(out != null) {
            byte[] buffer = new byte[2048];
            int bytes = 0;
    
            try {
                // A write error is logged and the loop keeps reading, so later chunks may still be
                // written and the result is false.
                while ((bytes = in.read(buffer)) > 0) {
                    try {
                        out.write(buffer, 0, bytes);
                    } catch (IOException e) {
                        succeed = false;
                        logger.log(Level.SEVERE,"Could not write into "+destination, e);
                    }
                }
    
            } catch (IOException e1) {
                succeed = false;
                logger.log(Level.SEVERE,"Could not read from "+source, e1);
            }
        }
        
        if(in != null) {
            
            try {
                in.close();
            } catch (IOException e) {
                succeed = false;
                logger.log(Level.SEVERE,"Could not close "+source, e);
            }
        }

        if(out!=null) {
            
            try {
                // Flush and close are attempted separately so a flush failure still lets close
                // run; each failure alone makes the result false.
                out.flush();
            } catch (IOException e) {
                succeed = false;
                logger.log(Level.SEVERE,"Could not flush "+destination, e);
            }
            
            try {
                out.close();
            } catch (IOException e) {
                succeed = false;
                logger.log(Level.SEVERE,"Could not close "+destination, e);
            }
        }
        
        return succeed;
    }

    /**
     * Changing the file permissions.
     * @param fileStr - Absolue path of the file
     * @param permissions - Permission string as accepted by PosixFilePermissions.fromString
     * @return path - Path of the updated file permissions.
     */
    public static Path changeUnixFilePermissions(final String fileStr, 
                                                 final String permissions) {
        
        // Returns null both for bad input and on Windows, so null does not tell callers which case
        // happened.
        if(fileStr == null || permissions == null) {
            logger.log(Level.INFO, "Provided file or permissions value is null");
            return null;
        }
        
        if (PlatformInfo.getInstance().isWindows()) {
            logger.log(Level.INFO, String.format("Not changing the permissions of file %s, because current platform is not unix.", fileStr));
            return null;
        }    
        
        File file = new File(fileStr);
        Path updatedPath = null;
        
        // A missing file is not an error: nothing is logged and null is returned.
        if (file.exists()) {
            Set<PosixFilePermission> perms = 
                PosixFilePermissions.fromString(permissions);
            Path path = file.toPath();
            try {
                updatedPath = Files.setPosixFilePermissions(path, perms);
            } catch (IOException e) {
                logger.log(Level.WARNING, String.format("Could not set the file permissions to file %s", fileStr), e);
            } 
        }
        return updatedPath;
    }
}
