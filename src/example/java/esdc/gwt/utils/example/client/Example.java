/*
 * Builds a demo page of rows in one FlexTable. onModuleLoad adds the service rows, then the dialog
 * rows, then the widget rows, and attaches the table last. Each row goes through row(), which puts
 * a title in column 0 and a horizontal panel of widgets in column 1. Service rows go through
 * run(), which ties a Job to a Run button and calls it once while the page is built, so each
 * result label already holds output when the page appears. Every control and result label gets its
 * DOM id through id().
 */
package esdc.gwt.utils.example.client;

import com.google.gwt.cell.client.TextCell;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.Response;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.user.datepicker.client.DateBox;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.XMLParser;

import esdc.gwt.utils.client.date.DateTimeUtils;
import esdc.gwt.utils.client.datetime.DefaultDateTimeHandler;
import esdc.gwt.utils.client.http.HttpHandler;
import esdc.gwt.utils.client.http.HttpHandlerFactory;
import esdc.gwt.utils.client.query.AttributeLite;
import esdc.gwt.utils.client.query.MetadataQuery;
import esdc.gwt.utils.client.query.QueryConstants.Operator;
import esdc.gwt.utils.client.query.QueryConstants.OrderCriteria;
import esdc.gwt.utils.client.query.QueryConstants.ReturnType;
import esdc.gwt.utils.client.search.SearchInfo;
import esdc.gwt.utils.client.task.TaskHandlerFactory;
import esdc.gwt.utils.client.task.TaskIdInfo;
import esdc.gwt.utils.client.task.TaskStatusInfo;
import esdc.gwt.utils.client.url.UrlHandler;
import esdc.gwt.utils.client.url.UrlHandlerFactory;
import esdc.gwt.utils.client.utils.Utils;
import esdc.gwt.utils.client.widgets.cursor.CursorHandlerFactory;
import esdc.gwt.utils.client.widgets.date.DateBoxWithIcon;
import esdc.gwt.utils.client.widgets.date.DatePickerDialogWidget;
import esdc.gwt.utils.client.widgets.date.DatePickerWithYearSelector;
import esdc.gwt.utils.client.widgets.info.MessageDialogHandlerFactory;
import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDeleteDialogCallback;
import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDialogCallback;
import esdc.gwt.utils.client.widgets.pagination.PaginationWidget;
import esdc.gwt.utils.client.widgets.pagination.PaginationWidget.PageMovement;
import esdc.gwt.utils.client.widgets.pagination.PaginationWidgetFactory;
import esdc.gwt.utils.client.widgets.searchfield.DatePanel;
import esdc.gwt.utils.client.widgets.searchfield.DropdownButton;
import esdc.gwt.utils.client.widgets.searchfield.DropdownList;
import esdc.gwt.utils.client.widgets.searchfield.DropdownListScr;
import esdc.gwt.utils.client.widgets.searchfield.FieldTextBox;
import esdc.gwt.utils.client.widgets.searchfield.MultipleDropdownList;
import esdc.gwt.utils.client.widgets.searchfield.NumericalDropdownList;
import esdc.gwt.utils.client.widgets.searchfield.NumericalField;
import esdc.gwt.utils.client.widgets.searchfield.NumericalTextBox;
import esdc.gwt.utils.client.widgets.tables.ImagesCell;
import esdc.gwt.utils.client.widgets.tables.ImagesColumn;
import esdc.gwt.utils.client.widgets.tables.TableRow;
import esdc.gwt.utils.client.widgets.tables.TableViewColumnsDescription;
import esdc.gwt.utils.client.widgets.tables.factory.CheckBoxColumnFactory;
import esdc.gwt.utils.client.widgets.tables.factory.TooltipColumn;
import esdc.gwt.utils.client.xml.UtilsXmlParserHandler;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's example: one page that shows each job of the library, with a plain DOM id on each
 * control and on each result.
 */
public class Example implements EntryPoint {

	/**
	 * Feeds the items of all three dropdown lists, and by index the checked report of the multiple
	 * list. Item i of that list must be the name at index i here, so the items are added in this
	 * order.
	 */
	private static final String[] INSTRUMENTS = { "EPIC", "RGS", "OM" };

	/**
	 * What a row of the page computes into its result.
	 */
	private interface Job {
		/**
		 * May throw any exception: run() catches it and puts its message in the row's result, so a
		 * job does not handle its own errors.
		 */
		void run() throws Exception;
	}

	/**
	 * Rows are only ever appended, by row(), so the page shows them in the order the add methods
	 * create them.
	 */
	private final FlexTable page = new FlexTable();

	@Override
	public void onModuleLoad() {
		// These three calls run in this order, and row() appends at the current row count, so
		// services come first, dialogs next and widgets last on the page.
		addServices();
		addDialogs();
		addWidgets();
		RootPanel.get().add(page);
	}

	private void addServices() {
		// parseDaysOrSecondsUTC accepts either a bare day or a day with seconds, so "2012-11-22"
		// is also valid input here.
		final TextBox dateInput = input("date-input", "2012-11-22 09:18:17");
		final Label dateResult = result("date-result");
		run("Date and time", dateInput, dateResult, "date-run", () -> {
			Date date = DateTimeUtils.parseDaysOrSecondsUTC(dateInput.getValue());
			String uws = DateTimeUtils.parseUwsDate(date);
			String simple = DateTimeUtils.parseToSimpleUwsDateRepresentation(date);
			// The next day is computed from the day string alone, so the time of day is dropped:
			// 2012-11-22 09:18:17 gives 2012-11-23. The UWS and simple UWS texts are each parsed
			// back and shown in seconds form, so a broken round trip shows as a different time.
			dateResult.setText("days " + DateTimeUtils.formatDaysUTC(date) + " | seconds "
					+ DateTimeUtils.formatSecondsUTC(date) + " | milliseconds "
					+ DateTimeUtils.formatMSecondsUTC(date) + " | next day "
					+ DateTimeUtils.formatDaysUTC(DateTimeUtils.addDaysUTC(DateTimeUtils.formatDaysUTC(date), 1))
					+ " | UWS " + uws + " read back " + DateTimeUtils.formatSecondsUTC(DateTimeUtils.parseUwsDate(uws))
					+ " | simple UWS " + simple + " read back "
					+ DateTimeUtils.formatSecondsUTC(DateTimeUtils.parseToSimpleUwsDate(simple)));
		});

		// The sample text holds '>', '=', '+' and a space, each of which the encoder has to
		// escape. Decoding the encoded text shows whether it comes back as typed.
		final TextBox urlInput = input("url-input", "ra>=1+2 deg");
		final Label urlResult = result("url-result");
		run("URL encoding", urlInput, urlResult, "url-run", () -> {
			UrlHandler handler = UrlHandlerFactory.getHandler();
			String encoded = handler.encode(urlInput.getValue());
			urlResult.setText("encoded " + encoded + " | decoded " + handler.decode(encoded));
		});

		// Both parsers read the same JSON text. The id parser reports the id and whether there is
		// an error. The status parser reports the id, the value as text and as an int (75 for
		// "75"), and the error.
		final TextBox taskInput = input("task-input", "{\"id\": \"42\", \"value\": \"75\", \"error\": \"\"}");
		final Label taskResult = result("task-result");
		run("Task JSON", taskInput, taskResult, "task-run", () -> {
			TaskIdInfo id = TaskHandlerFactory.getTaskIdInfoHandler().parseGetTaskIdJson(taskInput.getValue());
			TaskStatusInfo status = TaskHandlerFactory.getTaskStatusInfoHandler()
					.parseGetTaskStatusInfoJson(taskInput.getValue());
			taskResult.setText("task id " + id.getId() + ", error " + id.hasError() + " | status id "
					+ status.getid() + ", value " + status.getValue() + ", as int " + status.getValueAsInt()
					+ ", error " + status.getError());
		});

		// "1<=>5" is the between form; MetadataQueryTest shows it becoming obs.ra>=1 AND
		// obs.ra<=5.
		final TextBox queryInput = input("query-input", "1<=>5");
		final Label queryResult = result("query-result");
		run("Query (RA between)", queryInput, queryResult, "query-run", () -> {
			AttributeLite ra = new AttributeLite("obs__ra", "RA");
			AttributeLite instrument = new AttributeLite("obs__instrument", "Instrument");
			MetadataQuery query = new MetadataQuery("obs");
			query.setSelectAttributes(Arrays.asList(ra, instrument));
			query.addBetweenWhereCondition(ra, Operator.BETWEEN, queryInput.getValue());
			// The instrument values carry their own single quotes, since the query puts each value
			// after the operator as written.
			query.addOrWhereConditionFromList(instrument, Operator.EQUALS, Arrays.asList("'EPIC'", "'OM'"));
			query.addGeometricalWhereCondition("CONTAINS(POINT('ICRS',ra,dec),CIRCLE('ICRS',10,20,1))");
			query.setWhereConditionBlock(MetadataQuery.buildOrBlockConditionFromList(Arrays.asList("dec>0", "dec<-10")));
			query.setGroupBy("obs.instrument");
			query.setOrderBy("obs.ra");
			query.setSortCriteria(OrderCriteria.ASC);
			query.setPage(0);
			query.setPageSize(20);
			query.setReturnType(ReturnType.JSON);
			// Each new SearchInfo takes the next "Results #n" id, so every press of Run shows a
			// higher number before the same query text.
			queryResult.setText(new SearchInfo().getSearchId() + ": " + query.generateAdqlQuery());
		});

		// The sample has a UWS-form start, a numeric size and an end that is not a date, so one
		// run shows the reader's output for each kind of value.
		final TextBox xmlInput = input("xml-input", "<job><id>7</id><start>2013-01-19T01:41:57.495+0100</start>"
				+ "<size>12</size><end>bad</end></job>");
		final Label xmlResult = result("xml-result");
		run("XML reading", xmlInput, xmlResult, "xml-run", () -> {
			Document doc = XMLParser.parse(xmlInput.getValue());
			com.google.gwt.xml.client.Element job = doc.getDocumentElement();
			// start is null-checked before it is formatted. end goes straight into the text, where
			// string concatenation prints a null as "null".
			Date start = UtilsXmlParserHandler.extractDate(UtilsXmlParserHandler.getFirstChildNodeById(job, "start"));
			xmlResult.setText("id " + UtilsXmlParserHandler.getNodeValue(doc, "id") + " | start "
					+ (start == null ? null : DateTimeUtils.formatMSecondsUTC(start)) + " | size "
					+ UtilsXmlParserHandler.getNodeValueAsLong(doc, "size") + " | end "
					+ UtilsXmlParserHandler.extractDate(UtilsXmlParserHandler.getFirstChildNodeById(job, "end")));
		});

		final Label httpResult = result("http-result");
		// The row has no input box, because run() leaves the box out when it gets null. The catch
		// in run() covers only building and sending the request. The response or failure arrives
		// later through the callback, so the label stays empty until then.
		run("HTTP GET hello.txt", null, httpResult, "http-run", () -> {
			// The file is looked up relative to the module base URL, so it must be served next to
			// the compiled module.
			HttpHandler handler = HttpHandlerFactory.getHandler(RequestBuilder.GET, GWT.getModuleBaseURL() + "hello.txt");
			handler.setHeader("Accept", "text/plain");
			handler.setTimeoutMillis(10000);
			handler.setCallback(new RequestCallback() {
				@Override
				public void onResponseReceived(Request request, Response response) {
					httpResult.setText(response.getStatusCode() + " " + response.getText());
				}

				@Override
				public void onError(Request request, Throwable exception) {
					httpResult.setText("Error: " + exception.getMessage());
				}
			});
			handler.send();
		});

		final Label cursorResult = result("cursor-result");
		// Both buttons write to one label. Each sets the cursor and then reads the cursor back
		// from the body element's style, so the label shows what the handler actually set.
		row("Cursor", cursorButton("cursor-wait", Style.Cursor.WAIT, cursorResult),
				cursorButton("cursor-default", Style.Cursor.DEFAULT, cursorResult), cursorResult);
	}

	private void addDialogs() {
		final Label dialogResult = result("dialog-result");
		// The error text holds markup and a script tag, so the dialog shows how that handler
		// treats HTML.
		row("Message dialogs", button("dialog-error", "Error", event -> {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE)
					.showMessage("Error", "The <b>job</b> failed<script>alert('not run')</script>");
		}), button("dialog-ok", "OK message", event -> {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.OK_MESSAGE)
					.showMessage("Done", "The job <i>finished</i>");
		}), button("dialog-generic", "Generic message", event -> {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.GENERIC_MESSAGE)
					.showSmallMessage("Note", "The job is queued");
		}), button("dialog-message", "Message dialog", event -> {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.MESSAGE_DIALOG)
					.showMessage("A <b>plain</b> message");
		}), button("dialog-unsupported", "Unsupported call", event -> {
			// This calls the two-argument showMessage on the MESSAGE_DIALOG handler. The row's
			// label is written only when that call throws a RuntimeException, and then it shows
			// the exception's message.
			try {
				MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.MESSAGE_DIALOG)
						.showMessage("Title", "text");
			} catch (RuntimeException e) {
				dialogResult.setText(e.getMessage());
			}
		}), dialogResult);

		final Label confirmResult = result("confirm-result");
		// Both confirmation buttons share one label. The delete variant's onOk gets a value from
		// the dialog, which is printed after "force removal".
		row("Confirmation dialogs", button("confirm-open", "Confirm", event -> {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.CONFIRM_MESSAGE)
					.showConfirmMessage("Go on?", new MessageConfirmDialogCallback() {
						@Override
						public void onOk() {
							confirmResult.setText("Yes");
						}

						@Override
						public void onCancel() {
							confirmResult.setText("No");
						}
					});
		}), button("confirm-delete-open", "Confirm delete", event -> {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.CONFIRM_MESSAGE)
					.showConfirmDeleteMessage("Delete the job?", new MessageConfirmDeleteDialogCallback() {
						@Override
						public void onOk(Object value) {
							confirmResult.setText("Yes, force removal " + value);
						}

						@Override
						public void onCancel(Object value) {
							confirmResult.setText("No");
						}
					});
		}), confirmResult);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void addWidgets() {
		// The next and previous buttons are cast to Widget only to set their DOM ids; their click
		// handlers are added through the pagination's own button types.
		final PaginationWidget pagination = PaginationWidgetFactory.getHandler().create();
		final TextBox paginationRows = input("pagination-rows", "15");
		final Label paginationResult = result("pagination-result");
		((Widget) pagination.getNextButton()).getElement().setId("pagination-next");
		((Widget) pagination.getPrevButton()).getElement().setId("pagination-prev");
		ClickHandler move = event -> {
			// One handler serves both buttons. A null event, as in the call at load, counts as
			// Next, so the page first shown is one Next movement from the start.
			boolean next = event == null || event.getSource() == pagination.getNextButton();
			// The row count is read from the box on every click and trimmed first, so surrounding
			// spaces are accepted.
			pagination.update(next ? PageMovement.Next : PageMovement.Prev,
					Integer.parseInt(paginationRows.getValue().trim()));
			// Shows the current page, the offset each kind of movement would use, and the limit,
			// so a change in the row count can be traced in all of them.
			paginationResult.setText("page " + pagination.getCurrentPage() + " | offset of next "
					+ pagination.getOffset(PageMovement.Next) + ", of prev " + pagination.getOffset(PageMovement.Prev)
					+ ", of refresh " + pagination.getOffset(PageMovement.Refresh) + " | limit " + pagination.getLimit());
		};
		pagination.getNextButton().addClickHandler(move);
		pagination.getPrevButton().addClickHandler(move);
		// the first page, as an application shows it on its first fetch
		move.onClick(null);
		row("Pagination (rows fetched)", paginationRows, id((Widget) pagination, "pagination"), paginationResult);

		// The panel starts at 2013-01-19 12:00:00 UTC.
		final DatePanel datePanel = id(new DatePanel(DateTimeUtils.parseSecondsUTC("2013-01-19 12:00:00")), "date-panel");
		final Label datePanelResult = result("date-panel-result");
		// getDate can throw IllegalArgumentException, which is shown as an error; a null date is
		// shown as "no date". Clear and Clear selection are separate buttons, so their results can
		// be compared through Read.
		row("Date panel", datePanel, button("date-panel-read", "Read", event -> {
			try {
				Date date = datePanel.getDate();
				datePanelResult.setText(date == null ? "no date" : DateTimeUtils.formatMSecondsUTC(date));
			} catch (IllegalArgumentException e) {
				datePanelResult.setText("Error: " + e.getMessage());
			}
		}), button("date-panel-clear", "Clear", event -> {
			datePanel.clear();
		}), button("date-panel-clear-selection", "Clear selection", event -> {
			datePanel.clearDateSelection();
		}), datePanelResult);

		final Label dateDialogResult = result("date-dialog-result");
		row("Date box and picker dialog", id(new DateBoxWithIcon(new DatePickerWithYearSelector(), null,
				new DateBox.DefaultFormat(DefaultDateTimeHandler.DATE_FORMAT_DD)), "date-box"),
				button("date-dialog-open", "Pick in a dialog", event -> {
					// Each click builds and centers a new dialog. Its listener writes the picked
					// date in the dd format used by the date box.
					new DatePickerDialogWidget(new DatePickerDialogWidget.DatePickerDialogWidgetListener() {
						@Override
						public void valueChanged(Date pDate) {
							dateDialogResult.setText(DefaultDateTimeHandler.DATE_FORMAT_DD.format(pDate));
						}
					}).center();
				}), dateDialogResult);

		final DropdownList list = new DropdownList(10);
		list.setTitle("Instrument");
		// This list's ids go on its text box and button through its own setters, unlike the other
		// two lists, which get an id on the widget itself.
		list.setTextBoxId("dropdown-list-text");
		list.setButtonId("dropdown-list-button");
		final DropdownListScr scrolled = id(new DropdownListScr(10), "dropdown-scr");
		final MultipleDropdownList multiple = id(new MultipleDropdownList(10), "dropdown-multiple");
		for (String name : INSTRUMENTS) {
			// Each list gets the same items, each a display name and its lower-case value, e.g.
			// "EPIC" and "epic".
			list.addItem(name, name.toLowerCase());
			scrolled.addItem(name, name.toLowerCase());
			multiple.addItem(name, name.toLowerCase());
		}
		final Label listResult = result("dropdown-list-result");
		list.addChangeHandler(event -> listResult.setText(list.getSelectedName() + " = " + list.getSelectedValue()
				+ " at " + list.getSelectedIndex()));
		final Label scrolledResult = result("dropdown-scr-result");
		scrolled.addChangeHandler(event -> scrolledResult.setText(scrolled.getSelectedName() + " = "
				+ scrolled.getSelectedValue() + " at " + scrolled.getSelectedIndex()));
		final Label multipleResult = result("dropdown-multiple-result");
		multiple.addChangeHandler(event -> {
			String checked = "";
			// Reads the checked state of items 0 to 2, so it depends on the items having been
			// added in INSTRUMENTS order. Checking EPIC and OM gives "checked EPIC OM | ...".
			for (int i = 0; i < INSTRUMENTS.length; i++) {
				checked += multiple.getListItemAtIndex(i).getValue() ? INSTRUMENTS[i] + " " : "";
			}
			multipleResult.setText("checked " + checked + "| any " + multiple.isAnySelection() + ", multiple "
					+ multiple.isMultipleSelection());
		});
		final Label actionResult = result("dropdown-button-result");
		DropdownButton actions = new DropdownButton("Actions") {
			@Override
			public void onClick(ClickEvent event) {
				// super.onClick runs first so the button keeps its own click behaviour. The source
				// is then cast to ActionItem and its value is shown, e.g. "action delete".
				super.onClick(event);
				actionResult.setText("action " + ((ActionItem) event.getSource()).getValue());
			}
		};
		actions.addItem("Open", "open");
		actions.addItem("Delete", "delete");
		row("Dropdown lists", list, listResult, scrolled, scrolledResult);
		row("Multiple and button", multiple, multipleResult, id(actions, "dropdown-button"), actionResult);

		final NumericalTextBox numerical = id(new NumericalTextBox(10), "operator-numerical");
		final FieldTextBox field = id(new FieldTextBox(10), "operator-field");
		final NumericalDropdownList numericalList = id(new NumericalDropdownList(10), "operator-list");
		for (String value : new String[] { "1", "2", "3" }) {
			numericalList.addItem(value, value);
		}
		final Label operatorResult = result("operator-result");
		// Read takes a fresh NumericalField snapshot from each of the two text fields and the
		// selected value from the list.
		row("Operator search fields", numerical, field, numericalList, button("operator-read", "Read", event -> {
			operatorResult.setText("numerical: " + describe(numerical.getNumericalField()) + " | field: "
					+ describe(field.getNumericalField()) + " | list: " + numericalList.getSelectedValue());
		}), operatorResult);

		// A row's image cell is looked up by name in this map, so "calendar" draws the icon, while
		// "none" matches no key and ImagesCell draws nothing.
		Map<String, ImageResource> images = new HashMap<String, ImageResource>();
		images.put("calendar", GWT.<DateBoxWithIcon.Resources> create(DateBoxWithIcon.Resources.class).calendarIcon());
		TableViewColumnsDescription description = new TableViewColumnsDescription(new String[] { "Name", "Selected" });
		// Column 1 of the description is replaced by a checkbox column. The loop then adds one
		// table column for each described column, and two more columns are added by hand after it.
		description.setColumn(1, "Selected", new CheckBoxColumnFactory());
		CellTable<TableRow> table = id(new CellTable<TableRow>(), "table");
		for (int i = 0; i < description.getNumColumns(); i++) {
			table.addColumn(description.getColumnFactory(i).getColumn(), description.getColumnName(i));
		}
		table.addColumn(new TooltipColumn<TableRow, String>(new TextCell()) {
			@Override
			public String getValue(TableRow row) {
				// The text shown comes from cell 1, while the tooltip is built from cell 0, e.g.
				// "Tooltip of Alpha".
				return (String) row.getCell(1);
			}

			@Override
			public String getTooltip(TableRow row) {
				return "Tooltip of " + row.getCell(0);
			}
		}, "Tooltip");
		table.addColumn(new ImagesColumn<TableRow>(new ImagesCell(images)) {
			@Override
			public String getValue(TableRow row) {
				return (String) row.getCell(2);
			}
		}, "Image");
		// Each row holds three cells, in order: a name, the tooltip column's text and an image
		// name.
		final List<TableRow> rows = Arrays.asList(new TableRow(Arrays.<Object> asList("Alpha", "hover me", "calendar")),
				new TableRow(Arrays.<Object> asList("Beta", "no image", "none")));
		table.setRowData(rows);
		final Label tableResult = result("table-result");
		row("Table columns", table, button("table-read", "Read selection", event -> {
			String selected = "";
			// Lists the name of each row whose isSelected is true; rows are read in list order.
			for (TableRow row : rows) {
				selected += row.isSelected() ? row.getCell(0) + " " : "";
			}
			tableResult.setText("selected " + selected);
		}), tableResult);
	}

	/**
	 * Adds a row that runs the job when the page loads and when its button is pressed; an error
	 * shows in the result.
	 */
	private void run(String title, TextBox input, final Label result, String buttonId, final Job job) {
		// The handler ignores its event, which lets the call at load pass null.
		ClickHandler handler = event -> {
			try {
				job.run();
			} catch (Exception e) {
				result.setText("Error: " + e.getMessage());
			}
		};
		Button button = button(buttonId, "Run", handler);
		// A null input leaves the text box out of the row, as for the HTTP row.
		if (input == null) {
			row(title, button, result);
		} else {
			row(title, input, button, result);
		}
		// Runs the job once while the page is built, so the row shows a result or an error before
		// any click.
		handler.onClick(null);
	}

	private void row(String title, Widget... widgets) {
		// The new row's index is the current row count, so each call appends below the last row.
		int row = page.getRowCount();
		page.setText(row, 0, title);
		HorizontalPanel panel = new HorizontalPanel();
		panel.setSpacing(4);
		panel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		for (Widget widget : widgets) {
			panel.add(widget);
		}
		page.setWidget(row, 1, panel);
		// Sets left and middle alignment on the cells of the row just added.
		Utils.setTableAlignments(page.getFlexCellFormatter(), row, 2, HasHorizontalAlignment.ALIGN_LEFT,
				HasVerticalAlignment.ALIGN_MIDDLE);
	}

	private static Button cursorButton(String id, final Style.Cursor cursor, final Label result) {
		// The button text comes from the cursor's CSS name, e.g. "wait cursor".
		return button(id, cursor.getCssName() + " cursor", event -> {
			CursorHandlerFactory.getHandler().showCursor(cursor);
			result.setText("body cursor " + RootPanel.getBodyElement().getStyle().getCursor());
		});
	}

	private static String describe(NumericalField field) {
		// Every getter is concatenated as is, so a field that was never set shows as "null".
		return field.getOperator() + " value '" + field.getValue() + "' expression '" + field.getExpression()
				+ "' range '" + field.getLowerValue() + "' to '" + field.getHigherValue() + "' empty " + field.isEmpty();
	}

	/**
	 * Generic so that the caller keeps the concrete type, e.g. id(new DatePanel(...),
	 * "date-panel") still returns a DatePanel.
	 */
	private static <W extends Widget> W id(W widget, String id) {
		widget.getElement().setId(id);
		return widget;
	}

	private static TextBox input(String id, String value) {
		TextBox box = id(new TextBox(), id);
		box.setValue(value);
		// Shows 30 characters, which is enough for the longest default inputs on the page to be
		// read at a glance.
		box.setVisibleLength(30);
		return box;
	}

	private static Button button(String id, String text, ClickHandler handler) {
		return id(new Button(text, handler), id);
	}

	private static Label result(String id) {
		return id(new Label(), id);
	}
}
