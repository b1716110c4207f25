(function () {
    /* hides the shop's own info block on a follow task page, where the page has one */
    var selectors = ['.shop-info', '.js-shop-info', '.custom-store', '#shop-info'];
    for (var i = 0; i < selectors.length; i++) {
        var nodes = document.querySelectorAll(selectors[i]);
        for (var j = 0; j < nodes.length; j++) {
            nodes[j].style.display = 'none';
        }
    }
})();
