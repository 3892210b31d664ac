package xqtr.ansidroid;

public class starter {
}
