/*
 * Static archive helpers built on java.util.zip. zipFiles writes a flat archive from a list of
 * files, copying each through a 1 KB buffer. unzip extracts every entry under a target directory,
 * and it runs checkEntryPath on each entry before touching the filesystem, so a name resolving
 * outside that directory aborts extraction.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {


    /**
     * @param zipFileFullPath 压缩后文件路径
     * @param fileList        待压缩文件
     */
    public static void zipFiles(String zipFileFullPath, ArrayList<File> fileList) throws IOException {
        byte[] buffer = new byte[1024];
        File zipFile = new File(zipFileFullPath);
        // An existing archive is replaced; if it cannot be deleted, the method returns without
        // writing anything and without reporting it.
        if (zipFile.exists() && !zipFile.delete()) {
            //文件已存在
            return;
        }
        ZipOutputStream zos = null;
        FileInputStream in = null;
        zipFile.createNewFile();
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            for (int i = 0; i < fileList.size(); ++i) {
                File file = fileList.get(i);
                // Null or missing files are skipped silently, so the archive can hold fewer
                // entries than the list, and an empty list gives an archive with no entries.
                if (file == null || !file.exists()) {
                    continue;
                }
                in = new FileInputStream(file);
                // Entries are named by file name alone, so folder structure is dropped. Two files
                // with the same name in different folders make ZipOutputStream throw a
                // duplicate-entry ZipException.
                zos.putNextEntry(new ZipEntry(file.getName()));
                int len;
                while ((len = in.read(buffer)) > 0) {
                    zos.write(buffer, 0, len);
                }
                // Complete the entry
                zos.closeEntry();
                IoUtils.close(in);
            }

        } finally {
            IoUtils.close(in);
            IoUtils.close(zos);
        }
    }



    /**
     * 安全检测
     *
     * @param entryFile 检测文件
     * @param outputDir 目录
     */
    public static void checkEntryPath(File entryFile, String outputDir) throws Exception {
        // Canonical paths resolve ".." and symbolic links: with outputDir "/data/out", an entry
        // "../x" becomes "/data/x" and is rejected, while "a/b" becomes "/data/out/a/b" and
        // passes.
        String openPath = new File(outputDir).getCanonicalPath();
        String zipEntryName = entryFile.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/outside/x" from matching
        // "/data/out". A path equal to the directory itself is allowed.
        String openPrefix = openPath.endsWith(File.separator) ? openPath : openPath + File.separator;
        if (!zipEntryName.equals(openPath) && !zipEntryName.startsWith(openPrefix)) {
            // 检测压缩数据中是否存在 Path Traversal 漏洞
            String errorMessage = "Found Zip Path Traversal Vulnerability with " + zipEntryName;
            throw new Exception(errorMessage);
        }
    }


    public static void unzip(File zipFile, String targetPath) throws FileNotFoundException {
        if (!zipFile.exists()) {
            throw new FileNotFoundException();
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            for (Enumeration<? extends ZipEntry> entries = zip.entries();
                 entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String zipEntryName = entry.getName();
                // 安全检测
                File entryFile = new File(targetPath, zipEntryName);
                checkEntryPath(entryFile, targetPath);
                if (entry.isDirectory()) {
                    // 如果是目录，则创建目录
                    entryFile.mkdirs();
                    continue;
                } else {
                    // 如果是文件，则先创建目录
                    if (!entryFile.getParentFile().exists()) {
                        entryFile.getParentFile().mkdirs();
                    }

                    // 创建文件
                    if (!entryFile.createNewFile()) {
                        // createNewFile returns false for a file already on disk, so extracting
                        // over earlier output stops here, and files written before this point stay
                        // in place.
                        throw new IllegalStateException("file is exist");
                    }
                }

                InputStream in = zip.getInputStream(entry);
                FileOutputStream out = new FileOutputStream(entryFile);
                try {
                    byte[] buf = new byte[8192];
                    while (true) {
                        int r = in.read(buf);
                        if (r == -1) {
                            break;
                        }
                        out.write(buf, 0, r);
                    }
                } finally {
                    IoUtils.close(out);
                    IoUtils.close(in);
                }
            }
        } catch (Exception e) {
            // The traversal Exception, this IllegalStateException and any I/O error, including a
            // failure to open the archive, all reach callers as an unchecked RuntimeException.
            throw new RuntimeException("unzip error from ZipUtils", e);
        } finally {
            IoUtils.close(zip);
        }
    }

}
