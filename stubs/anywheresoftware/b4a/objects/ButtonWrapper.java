// Stand-in for the B4A runtime's Button: a Button, whose word is a Label's text.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
