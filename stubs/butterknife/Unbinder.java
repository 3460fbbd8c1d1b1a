package butterknife;

/** Stand-in for the view binding library's unbinder: releases what a binding set. */
public interface Unbinder {
    void unbind();
}
