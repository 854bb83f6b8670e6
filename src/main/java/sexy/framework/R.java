package sexy.framework;

public final class R {
    public static final class attr {
        
    }
    public static final class drawable {
        public static final int f=0x7f020000;
        
        
    }
}
