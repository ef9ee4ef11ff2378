// data: members of unnamed/IcsCalendarWriter.java moved verbatim: the token-matcher half (TokenMatcher) merged into this class by R8; nothing in the build calls them and they need names that exist nowhere (TokenMatcher, MatchState).
   /**
    * On an exact match with prodId, this keeps the low two state bits, sets bit 4 and returns
    * false. Any other text returns true.
    */
   @Override public boolean handleMatch(CharSequence seq, int startIndex, int endIndex, MatchState state) {
      if (TextUtils.equals(seq.subSequence(startIndex, endIndex), this.prodId)) {
         state.state = state.state & 3 | 4;
         return false;
      }
      return true;
   }


   @Override public Object getResult() {
      return this;
   }

