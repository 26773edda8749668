package me.yokeyword.fragmentation;

/** Stand-in for Fragmentation (fragmentationx, not served by Maven Central): a host of support fragments. */
public interface ISupportActivity {
}
