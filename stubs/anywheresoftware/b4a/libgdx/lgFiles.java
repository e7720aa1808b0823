// Stand-in for what the B4A libGDX wrapper's LibGDX.Files() returns (outside code; a PLAIN STAND-IN):
// internal files are the app's assets.
package anywheresoftware.b4a.libgdx;

public class lgFiles {
	public lgFileHandle internal(String path) {
		return new lgFileHandle(path);
	}
}
