// Stand-in for the host application's class: the animation menu (Play, Stop) of the selected solution views.
package star.coremodule.actions;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openide.util.actions.Presenter;

import star.common.AnimationDirectorBase;
import star.common.AnimationDirectorBaseProvider;
import star.common.SolutionView;
import star.common.ui.SolutionViewActionContext;
import star.common.ui.SolutionViewActionHandler;
import star.locale.annotation.StarAction;

@StarAction(display = "Animation")
public class SolutionViewAnimationMenuAction extends ActiveSimulationAction implements Presenter.Popup {
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled && !lookupObjects(SolutionView.class).isEmpty());
    }

    private AnimationDirectorBase director(Collection<SolutionView> views) {
        return ((AnimationDirectorBaseProvider) views.iterator().next().getParent()).getAnimationDirectorBase();
    }

    /** Play: marks the selected views as animating and starts the director. */
    @Override
    public void performAction() {
        Collection<SolutionView> views = new ArrayList<>(lookupObjects(SolutionView.class));
        AnimationDirectorBase director = director(views);
        director.markAnimatingObjects(true, views);
        director.play();
    }

    /** Stop: the director stops and releases the selected views. */
    public void stop() {
        Collection<SolutionView> views = new ArrayList<>(lookupObjects(SolutionView.class));
        SolutionViewActionHandler.getInstance().handleAction(new SolutionViewActionContext(director(views), "performAction",
                SolutionViewActionContext.ActionType.STOP, views, false));
    }

    @Override
    public JMenuItem getPopupPresenter() {
        JMenu menu = new JMenu(getName());
        menu.setEnabled(isEnabled());
        menu.add(new JMenuItem("Play")).addActionListener(e -> actionPerformed(e));
        menu.add(new JMenuItem("Stop")).addActionListener(e -> stop());
        return menu;
    }
}
