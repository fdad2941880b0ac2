package common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File helpers for the stored documents.
 */
public class Functions {

    /**
     * Packs every file under the source directory into the target zip, with entry names relative
     * to the source. The zip is complete and closed on return.
     */
    public static void zip(File source, File target) throws IOException {
        Path root = source.toPath();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target));
                Stream<Path> paths = Files.walk(root)) {
            for (Iterator<Path> it = paths.filter(Files::isRegularFile).iterator(); it.hasNext();) {
                Path path = it.next();
                out.putNextEntry(new ZipEntry(root.relativize(path).toString().replace(File.separatorChar, '/')));
                Files.copy(path, out);
                out.closeEntry();
            }
        }
    }

    /**
     * Unpacks the zip into the target directory, replacing existing files.
     */
    public static void unzip(File zipFile, File targetDir) throws IOException {
        Path root = targetDir.toPath().toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                Path path = root.resolve(entry.getName()).normalize();
                if (entry.isDirectory()) {
                    Files.createDirectories(path);
                } else {
                    Files.createDirectories(path.getParent());
                    Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Starts the command without waiting for it to end.
     */
    public static Process execute(List<String> command) throws IOException {
        return new ProcessBuilder(command).start();
    }
}
