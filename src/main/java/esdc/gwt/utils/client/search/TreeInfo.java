/*
 * Pairs an id with an optional message and an optional DynamicClickHandler; the shorter
 * constructors pass null for whatever they leave out.
 */
package esdc.gwt.utils.client.search;

public class TreeInfo  {

    private String id;
    private String msg;
    private DynamicClickHandler clickHandler;
    
    public TreeInfo(String id) {
    	this(id, null, null);
    }
    
    public TreeInfo(String id, String msg) {
    	this(id, msg, null);
    }
    
    public TreeInfo(String id, String msg, DynamicClickHandler clickHandler) {
    	this.id = id;
    	this.msg = msg;
    	this.clickHandler = clickHandler;
    }

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public DynamicClickHandler getClickHandler() {
		return clickHandler;
	}

	public void setClickHandler(DynamicClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}
	
	/**
	 * True only when a handler was given, so callers can decide whether to attach click behaviour
	 * for this entry.
	 */
	public boolean hasClickHandler() {
		return clickHandler != null;		
	}	
}
