package app.listener;

import graphics.path.PathBuilder;

/** Told of a path builder when it is made (PathBuilder's optional listener). */
public interface PathListener {
    void attach(PathBuilder builder);
}
