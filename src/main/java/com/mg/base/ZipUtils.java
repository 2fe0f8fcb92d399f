/*
 * Unpacks a zip archive: unzip walks the entries in stream order, and copy streams each file's
 * bytes through one buffer reused for all entries.
 */
package com.mg.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /** Extracts every entry of the zip file into destDir; entries that point outside it are skipped. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir).getCanonicalFile();
        byte[] buffer = new byte[8192];
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                File out = new File(dest, entry.getName()).getCanonicalFile();
                // Both paths are canonical, so an entry such as "../x" resolves above dest and
                // fails here; Path compares whole name elements, so "/out2/x" does not count as
                // inside "/out".
                if (!out.toPath().startsWith(dest.toPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(zin, os, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        // ZipInputStream.read returns -1 at the end of the current entry, so this loop stops at
        // the entry boundary and unzip moves on.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
