// Stand-in for the DateUtils library module; only used as a field type.
package b4a.example;

public class dateutils {}
