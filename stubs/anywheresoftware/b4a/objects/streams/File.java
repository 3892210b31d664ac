// Stand-in for the B4A runtime's File keyword and its stream wrappers; only the members that the code calls.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Dir "AssetsDir" reads the app's assets; dir "ContentDir" takes the file name as a content (or file) URI. */
public class File {
    private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public String getDirAssets() {
        return ASSETS;
    }

    private static InputStream openInput(String dir, String name) throws IOException {
        if (dir.equals(ASSETS)) return BA.applicationContext.getAssets().open(name);
        if (dir.equals(CONTENT)) return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name));
        return new FileInputStream(new java.io.File(dir, name));
    }

    public boolean Exists(String dir, String name) {
        if (!dir.equals(ASSETS)) return new java.io.File(dir, name).exists();
        try (InputStream in = openInput(dir, name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void Copy(String dirSrc, String fileSrc, String dirDst, String fileDst) throws IOException {
        try (InputStream in = openInput(dirSrc, fileSrc); OutputStream out = OpenOutput(dirDst, fileDst, false).getObject()) {
            in.transferTo(out);
        }
    }

    public byte[] ReadBytes(String dir, String name) throws IOException {
        try (InputStream in = openInput(dir, name)) {
            return in.readAllBytes();
        }
    }

    public String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }

    public List ReadList(String dir, String name) throws IOException {
        List list = new List();
        list.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(openInput(dir, name), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) list.Add(line);
        }
        return list;
    }

    public void WriteList(String dir, String name, List list) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Object item : list.getObject()) sb.append(item).append('\n');
        try (OutputStream out = OpenOutput(dir, name, false).getObject()) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** key=value lines; lines starting with '#' and lines without a key are skipped. */
    public Map ReadMap(String dir, String name) throws IOException {
        // B4A reads the file as Java properties, honouring ':' separators, '!' comments, escapes
        // and continued lines, without keeping the order; this stub splits only at the first '=',
        // trims both sides and keeps file order.
        Map map = new Map();
        map.Initialize();
        for (Object o : ReadList(dir, name).getObject()) {
            String line = ((String) o).trim();
            int eq = line.indexOf('=');
            if (eq > 0 && !line.startsWith("#")) map.Put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return map;
    }

    /** The wrapper holds the file (or content) stream itself, unbuffered. */
    public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStream out = dir.equals(CONTENT)
                ? BA.applicationContext.getContentResolver().openOutputStream(Uri.parse(name), append ? "wa" : "wt")
                : new FileOutputStream(new java.io.File(dir, name), append);
        return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), out);
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int offset, int length) {
            setObject(new ByteArrayInputStream(buffer, offset, length));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
