// Stand-in for the data-binding runtime's DataBindingComponent (the served runtime 1.3.1 lacks
// setLifecycleOwner and needs a generated mapper). The app sets no component, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
