package cat.wordlist;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
