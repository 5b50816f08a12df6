/* Stand-in for the maker's live-class SDK: a media operation asked for in a state that does not allow it. */
package com.baijiayun.livecore.wrapper.exception;

public class InvalidMediaStatusException extends RuntimeException {
    public InvalidMediaStatusException(String message) {
        super(message);
    }
}
