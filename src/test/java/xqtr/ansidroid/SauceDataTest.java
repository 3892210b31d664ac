/*
 * Robolectric tests of the SAUCE Data screen. Each test writes a small ANSI file to the app's
 * files folder, with or without a SAUCE record, loads it through the main page and opens the
 * screen from the options menu. It then compares the screen's rows: rows reads every list panel's
 * text and row picks one value by its key. The fields a and p start the app as each test instance
 * is built, and JUnit makes a new instance per test method, so every test runs on a freshly
 * started activity and page.
 */
package xqtr.ansidroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static xqtr.ansidroid.StartApp.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SauceDataTest {
    /**
     * Built at construction, so each test method gets its own started activity rather than one
     * shared across tests.
     */
    anormal a = start(new Intent(Intent.ACTION_MAIN));
    b4xmainpage p = page(a);

    /**
     * Builds the file in memory: an escape sequence and "Hi", zero padding, an optional COMNT
     * block, then an optional 128-byte record, laid out at the SAUCE standard's offsets.
     */
    void load(boolean sauce, String... comments) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write("\u001b[1;31mHi\r\n".getBytes());
        // With sauce false no record is written, so the file holds only art and 200 zero bytes.
        o.write(new byte[sauce ? 1 : 200]);
        // The COMNT header appears only when there are comments; each comment then fills exactly
        // 64 bytes, padded with spaces.
        if (comments.length > 0) o.write("COMNT".getBytes());
        for (String c : comments) o.write(String.format("%-64s", c).getBytes());
        // ID, title (35), author (20), group (20) and date (8) fill bytes 0 to 89. Copying into
        // 128 bytes leaves the file size and the other numeric fields zero until they are set
        // below.
        byte[] r = Arrays.copyOf(String.format("SAUCE00%-35s%-20s%-20s20240131", "Dawn", "xqtr", "Blocktronics").getBytes(), 128);
        // By SAUCE offsets these set data type 1 and file type 1, width 100 and height 2 (shown as
        // 100x2), the comment count, and flags 0x0d (traced in sauceBranches).
        r[94] = 1; r[95] = 1; r[96] = 100; r[98] = 2; r[104] = (byte) comments.length; r[105] = 0x0d;
        // The font name goes into the 22-byte TInfoS field at offset 106; its unused tail stays as
        // NUL bytes.
        System.arraycopy("IBM VGA".getBytes(), 0, r, 106, 7);
        if (sauce) o.write(r);
        // Each call overwrites the same t.ans, so a later load replaces the earlier file
        // completely.
        try (FileOutputStream f = new FileOutputStream(BA.applicationContext.getFilesDir() + "/t.ans")) { o.writeTo(f); }
        p._loadansiintoscreen(BA.applicationContext.getFilesDir().toString(), "t.ans");
        // Runs the queued main-looper work so that loading and drawing have finished before the
        // caller asserts.
        idle();
    }

    List<String> rows() {
        List<String> l = new ArrayList<>();
        // The first view of each panel reads "key\nvalue". The regex drops runs of spaces and NULs
        // before each line end, which removes the padding of fixed-width record fields, such as
        // the NULs after "IBM VGA".
        for (int i = 0; i < p._pdetails._listview._getsize(); i++)
            l.add(p._pdetails._listview._getpanel(i).GetView(0).getText().replaceAll("[ \0]+(\n|$)", "$1"));
        return l;
    }

    String row(String key) {
        // Returns the text after "key\n", or null when no row has that key; show turns that null
        // into "null".
        for (String r : rows()) if (r.startsWith(key + "\n")) return r.substring(key.length() + 1);
        return null;
    }

    @Test
    public void sauceDataShowsRowsCopiesARowAndGoesBack() throws Exception {
        load(true, "First comment", "Second");
        menu(a, "SAUCE Data");
        assertEquals("SAUCE DATA", a.getTitle().toString());
        // The final "" is a trailing panel with no text. The Comments value starts with an empty
        // line and then lists one comment per line, with their padding removed by rows.
        assertEquals(Arrays.asList("Title\nDawn", "Author\nxqtr", "Group\nBlocktronics", "Date\n20240131",
                "Size (Kb)\n12", "Size (chars)\n100x2", "Font\nIBM VGA", "Colors\nICE Colors",
                "Letter Spacing\n9 px", "Aspect Ratio\n4:3", "Filetype\nANSI", "Datatype\nCharacter",
                "Comments\n\nFirst comment\nSecond", ""), rows());
        // Tapping the title panel copies that panel's whole text, key line included, to the
        // clipboard and shows a toast.
        String title = p._pdetails._listview._getpanel(0).GetView(0).getText();
        click(a, title);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(title, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard...", ShadowToast.getTextOfLatestToast());
        // Back leaves the details screen: the title returns to ANSIDroid and the details root is
        // no longer shown.
        a.onBackPressed();
        idle();
        assertEquals("ANSIDroid", a.getTitle().toString());
        assertFalse(((View) p._pdetails._root.getObject()).isShown());
    }

    /**
     * Calls the page's menu handler directly, which reopens the screen on the edited p._sauce. It
     * gives each key's value followed by "/" and ends with ",". For example, data type 1 gives
     * "Character/ANSI/ICE Colors/,".
     */
    String show(String... keys) throws Exception {
        p._b4xpage_menuclick("SAUCE Data");
        String s = "";
        for (String k : keys) s += row(k) + "/";
        return s + ",";
    }

    @Test
    public void sauceBranches() throws Exception {
        load(true, "x");
        // The second load replaces the file with one whose record has no comments, so the Comments
        // row is absent later on.
        load(true);
        String s = "";
        // Data types 0 to 9 are tried with the loaded file type 1. Only type 1 (Character) names
        // the file type ANSI and has a Colors row. Type 9 falls past the named types and shows
        // Undefined, as 0 does.
        for (int i = 0; i < 10; i++) {
            p._sauce.datatype = (byte) i;
            s += show("Datatype", "Filetype", "Colors");
        }
        assertEquals("Undefined/Undefined/null/,Character/ANSI/ICE Colors/,Graphics/Undefined/null/,Vector/Undefined/null/,"
                + "Sound/Undefined/null/,BinaryText/Undefined/null/,XBin/Undefined/null/,Archive/Undefined/null/,"
                + "Executable/Undefined/null/,Undefined/Undefined/null/,", s);
        s = "";
        p._sauce.datatype = 1;
        // Width is reset to 0 for each file type. The expected text shows 80 columns for most
        // types, but 0 for RIP (3) and for the undefined type 6; the height 2 comes from the file.
        for (int i = 0; i < 7; i++) {
            p._sauce.filetype = (byte) i;
            p._sauce.info1 = 0;
            s += show("Filetype", "Size (chars)");
        }
        assertEquals("ASCII/80x2/,ANSI/80x2/,ANSImation/80x2/,RIP/0x2/,PCBOARD/80x2/,AVATAR/80x2/,Undefined/0x2/,", s);
        s = "";
        // Flag bit 0 is ICE colours, bits 1-2 letter spacing and bits 3-4 aspect ratio. 0x0d =
        // 01101 gives ICE, 9 px, 4:3. 0x12 = 10010 gives normal, 8 px, 6:9. 0x1f sets both 2-bit
        // fields to 11, which is shown as Not valid.
        for (int f : new int[] {0, 0x0d, 0x12, 0x1f}) {
            p._sauce.flags = (byte) f;
            s += show("Colors", "Letter Spacing", "Aspect Ratio");
        }
        assertEquals("Normal Colors/Legacy/Not specified/,ICE Colors/9 px/4:3/,Normal Colors/8 px/6:9/,"
                + "ICE Colors/Not valid/Not valid/,", s);
        assertEquals("null/,", show("Comments"));
        ((View) p._pdetails._listview._getpanel(rows().size() - 1).getObject()).performClick();
        idle();
        // No toast has been shown in this test, so the tap on the empty last panel copied nothing.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Loads a file without a record; after backing out, the menu only shows a toast and the
        // main title remains.
        load(false);
        a.onBackPressed();
        idle();
        menu(a, "SAUCE Data");
        assertEquals("No SAUCE data...", ShadowToast.getTextOfLatestToast());
        assertEquals("ANSIDroid", a.getTitle().toString());
    }
}
