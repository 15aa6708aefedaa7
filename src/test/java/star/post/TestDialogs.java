/*
 * Replaces dialog display in tests: each notify call is logged in SHOWN and answered by the oldest
 * queued function in ANSWERS, or with YES_OPTION when the queue is empty; createDialog is refused.
 */
package star.post;

import java.awt.Dialog;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/** Answers the dialogs of the module and of the host stand-in in tests: queued answers, else Yes. */
public class TestDialogs extends DialogDisplayer {
    public static final Queue<Function<NotifyDescriptor, Object>> ANSWERS = new ConcurrentLinkedQueue<>();
    public static final List<NotifyDescriptor> SHOWN = new CopyOnWriteArrayList<>();

    public static void answer(Object answer) {
        ANSWERS.add(d -> answer);
    }

    /**
     * Both collections are static and outlive a single test, so callers clear them before each
     * test, as WindowTest.open does.
     */
    public static void reset() {
        ANSWERS.clear();
        SHOWN.clear();
    }

    /**
     * Throws when no dialog has been shown yet, since index -1 is out of range.
     */
    public static String lastMessage() {
        return String.valueOf(SHOWN.get(SHOWN.size() - 1).getMessage());
    }

    @Override
    public Object notify(NotifyDescriptor descriptor) {
        SHOWN.add(descriptor);
        Function<NotifyDescriptor, Object> answer = ANSWERS.poll();
        return answer == null ? NotifyDescriptor.YES_OPTION : answer.apply(descriptor);
    }

    @Override
    public Dialog createDialog(DialogDescriptor descriptor) {
        throw new UnsupportedOperationException();
    }
}
