// Stand-in for the B4A runtime's StringBuilder (outside code): a wrapper over java.lang.StringBuilder. The
// app only creates these (main's _globals); add Initialize/Append/ToString when a caller uses them.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
}
