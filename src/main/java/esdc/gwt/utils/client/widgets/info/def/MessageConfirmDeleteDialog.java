package esdc.gwt.utils.client.widgets.info.def;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 *
 * Message box with confirmation dialog of deletion.
 *
 *
 */
public class MessageConfirmDeleteDialog extends AbstractGenericMessageDialog {

  /**
   * This is false until Yes is clicked; No sets it back to false.
   */
  private boolean status;

  private MessageConfirmDeleteDialogCallback dialogCallback;

  /**
   * Constructor: by default the deletion is not accepted
   *
   * @param message
   * @param callback
   * @param width
   * @param height
   */
  private MessageConfirmDeleteDialog(String message, MessageConfirmDeleteDialogCallback callback, String width, String height) {
    // The title is always "Confirm"; only the message and size vary.
    super("Confirm", message, width, height);

    this.dialogCallback = callback;

    this.status = false;
  }

  /**
   * Returns boolean status of operation
   *
   * @return
   */
  private boolean isAccepted() {
    return this.status;
  }

  /**
   * Get callback
   *
   * @return
   */
  private MessageConfirmDeleteDialogCallback getCallBack() {
    return dialogCallback;
  }

  @Override
  protected String createTitle(String msg) {
    return "<h2>" + msg + "</h2><br/><br/>";
  }

  @Override
  protected Panel getButtonsPanel() {
    //Create removal force checkbox
    final CheckBox forceRemovalCheckBox = new CheckBox("Force removal");

    // create new Button
    Button okButton = new Button("Yes");
    okButton.setSize("80px", "30px");
    okButton.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
      // The status is set and the dialog hidden before the callback runs, so the callback sees a
      // closed dialog and may open another one.
      status = true;
        hide();
      // The checkbox value is the Boolean passed to onOk; onCancel always gets null.
      getCallBack().onOk(forceRemovalCheckBox.getValue());
      }
    });

    Button cancelButton = new Button("No");
    cancelButton.setSize("80px", "30px");
    cancelButton.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
      status = false;
      hide();
      // The callback must not be null, or the click throws after the dialog is already hidden.
      getCallBack().onCancel(null);
      }
    });

    VerticalPanel vp = new VerticalPanel();
    vp.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
    vp.setSpacing(1);
    
    HorizontalPanel checkPanel = new HorizontalPanel();
    checkPanel.setSpacing(1);
    checkPanel.add(forceRemovalCheckBox);
    
    HorizontalPanel buttonsPanel = new HorizontalPanel();
    buttonsPanel.setSpacing(10);
    buttonsPanel.add(okButton);
    buttonsPanel.add(cancelButton);

    // The buttons come first and the checkbox sits below them.
    vp.add(buttonsPanel);
    vp.add(checkPanel);
    
    return vp;
  }

  /**
   * Show dialog with default width and height
   *
   * @param message
   * @param callback
   * @return
   */
  public static boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback) {
    // The delete confirmation defaults to the small height of 80px.
    return showConfirmDeleteMessage(message, callback, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
  }

  /**
   * Show dialog with given width and height
   *
   * @param message
   * @param callback
   * @param width
   * @param height
   * @return
   */
  public static boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback, String width, String height) {
    // show does not wait for a click, so the value returned here is the state right after showing,
    // not the user's answer; use the callback for the answer.
    MessageConfirmDeleteDialog mcd = new MessageConfirmDeleteDialog(message, callback, width, height);
    mcd.center();
    mcd.show();

    return mcd.isAccepted();
  }

}
