// Stand-in for Minecraft's GoalSelector (class_1355), not the real game: it holds goals and never runs them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1355 {
    private final List<class_1352> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(goal);
    }

    public void method_35113(Predicate<class_1352> filter) {
        goals.removeIf(filter);
    }
}
