// Stand-in for the B4X library class BitmapCreator (generated style); only the members that the code calls.
package b4a.example;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    public int _mwidth = 0;
    public int _mheight = 0;
    private int[] _buffer = null;

    public static class _argbcolor {
        public int a, r, g, b;
    }

    public String _initialize(BA _ba, int _width, int _height) {
        _mwidth = _width;
        _mheight = _height;
        _buffer = new int[_width * _height];
        return "";
    }

    public void _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) {
        Bitmap b = _bmp.getObject();
        b.getPixels(_buffer, 0, _mwidth, 0, 0, Math.min(_mwidth, b.getWidth()), Math.min(_mheight, b.getHeight()));
    }

    public void _colortoargb(int _color, _argbcolor _c) {
        _c.a = _color >>> 24;
        _c.r = (_color >> 16) & 0xff;
        _c.g = (_color >> 8) & 0xff;
        _c.b = _color & 0xff;
    }

    public void _getargb(int _x, int _y, _argbcolor _c) {
        _colortoargb(_buffer[_y * _mwidth + _x], _c);
    }

    public void _setargb(int _x, int _y, _argbcolor _c) {
        _buffer[_y * _mwidth + _x] = _c.a << 24 | _c.r << 16 | _c.g << 8 | _c.b;
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                Bitmap.createBitmap(_buffer, _mwidth, _mheight, Bitmap.Config.ARGB_8888));
    }
}
