// Stand-in for the B4XCollections library module; only used as a field type.
package xqtr.ansidroid;

public class b4xcollections {}
