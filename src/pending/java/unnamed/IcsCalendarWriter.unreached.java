// data: members of unnamed/IcsCalendarWriter.java moved verbatim: the per-calendar list parse and the token-matcher half (TokenMatcher) merged into this class by R8; nothing in the build calls them and they need names that exist nowhere (TokenMatcher, ValuePair, NumberParsing, MapOps, EmptyMapHolder).
   // Parses ";"-separated entries of "key<prodId>values"; "none" maps to an empty list,
   // otherwise the values are a ","-separated list of integers.
   public Map parseEntries(String text) {
      // A null or blank text yields an empty map.
      if (text != null && !StringOps.isBlank(text)) {
         Iterable entries = StringOps.split(text, new String[]{";"});
         ArrayList pairs = new ArrayList<>();
         for (String entry : (Iterable<String>) entries) {
            // prodId is the separator between key and values. Entries that don't split into
            // exactly two parts, or whose key isn't a long, are skipped.
            List parts = StringOps.split(entry, new String[]{this.prodId});
            ValuePair pair = null;
            if (parts.size() != 2) {
               parts = null;
            }
            if (parts != null) {
               Long key = NumberParsing.toLongOrNull((String) parts.get(0));
               if (key != null) {
                  String value = (String) parts.get(1);
                  if (Equality.areEqual(value, "none")) {
                     pair = new ValuePair(key, EmptyListHolder.instance);
                  } else {
                     Iterable items = StringOps.split(value, new String[]{","});
                     ArrayList numbers = new ArrayList<>();
                     for (String item : (Iterable<String>) items) {
                        Integer number = NumberParsing.toIntOrNull(StringOps.trim(item).toString());
                        if (number != null) {
                           numbers.add(number);
                        }
                     }
                     // Values are trimmed, unparsable items are dropped and duplicates removed.
                     // With prodId "=", "7=1, 2,2,x;8=none" gives 7 → {1, 2} and 8 → empty.
                     Collection values = CollectionOps.toSet(CollectionOps.distinctList(numbers));
                     // An entry whose values all fail to parse is dropped rather than mapped to an
                     // empty set; only "none" produces an empty list.
                     if (values.isEmpty()) {
                        values = null;
                     }
                     if (values != null) {
                        pair = new ValuePair(key, values);
                     }
                  }
               }
            }
            if (pair != null) {
               pairs.add(pair);
            }
         }
         return MapOps.toMap(pairs);
      }
      return EmptyMapHolder.instance;
   }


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

