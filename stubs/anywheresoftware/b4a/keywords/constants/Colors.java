// Stand-in for the B4A runtime's Colors keyword (outside code): android ARGB colour ints.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Red = 0xFFFF0000;

	public static int RGB(int r, int g, int b) {
		return android.graphics.Color.rgb(r, g, b);
	}
}
