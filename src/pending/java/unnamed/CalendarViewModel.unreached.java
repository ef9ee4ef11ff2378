// Unreached parts of unnamed/CalendarViewModel.java (screens), moved verbatim: the pager field and its construction -- only widgets' EventDispatchLambda kind 19 (nothing constructs it) reads it, and PageController/Pagination/PageLoader exist nowhere.
    public final PageController pager;
        // The pager works in this view model's scope on the same dispatcher as filteredEvents.
        this.pager = new PageController(ViewModelScopes.scopeOf(this), mainDispatcher, new Pagination((byte) 4), new PageLoader(this, (byte) 0));
